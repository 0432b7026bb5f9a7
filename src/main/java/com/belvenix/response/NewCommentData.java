/*
 * Declares no members; every field it has comes from CommentInfo, and it is marked Serializable.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewCommentData extends CommentInfo implements Serializable {
}
