package com.belvenix.response.entity;

import java.io.Serializable;

/**
 * 基础请求结果
 */
public class BaseResponse implements Serializable {
}
