/*
 * Holds img, prize_name, level, num and delivery_type, all as strings, so numeric values need
 * parsing.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ADShakePrizeData implements Serializable
{
    public String img;
    public String prize_name;
    public String level;
    public String num;

    public String delivery_type;
}
