/*
 * Holds an array of ADShakeTaskListResponse entries plus a top-level task image and name.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADShakeTaskResponse implements Serializable
{
    public ADShakeTaskListResponse[] list;
    public String task_img;
    public String task_name;
}
