/*
 * Holds one video's encode_file, duration and image, all as strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class CommentVideoData implements Serializable {

    public String encode_file;
    public String duration;
    public String image;
}
