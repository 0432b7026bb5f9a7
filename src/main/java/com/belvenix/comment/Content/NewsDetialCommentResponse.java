/*
 * Holds a Serializable response with a status code and description, and a data bean carrying an
 * integer comment id and comment count.
 */
package com.belvenix.comment.Content;

import java.io.Serializable;

public class NewsDetialCommentResponse  implements Serializable {
    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean  {

        public int commentId;
        public int commentCount;
    }
}
