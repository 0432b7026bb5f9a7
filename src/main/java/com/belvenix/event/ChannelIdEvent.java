/*
 * Event carrying the id of the channel tapped in the channel dialog.
 */
package com.belvenix.event;

public class ChannelIdEvent {
    public int channelId;

    public ChannelIdEvent(int channelId) {
        this.channelId = channelId;
    }
}
