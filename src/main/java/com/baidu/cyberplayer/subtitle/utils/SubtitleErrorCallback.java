package com.baidu.cyberplayer.subtitle.utils;

public interface SubtitleErrorCallback {
}
