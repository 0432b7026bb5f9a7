/*
 * Event carrying the selected channels once their new order has been saved.
 */
package com.belvenix.event;

import com.belvenix.response.TvTitleData;

import java.util.List;

public class ChannelListEvent {
    public List<TvTitleData> channels;

    public ChannelListEvent(List<TvTitleData> channels) {
        this.channels = channels;
    }
}
