// Stand-in for the NetEase IM SDK: the recording formats.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC, AMR
}
