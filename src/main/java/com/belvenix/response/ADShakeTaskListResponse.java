/*
 * Holds one task entry's status, id, name and image as strings, nested inside
 * ADShakeTaskResponse.list.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADShakeTaskListResponse implements Serializable
{
    public String status;
    public String task_id;
    public String task_name;
    public String task_img;
}
