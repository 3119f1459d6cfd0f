// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): one
// item of the content (news) feed.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
