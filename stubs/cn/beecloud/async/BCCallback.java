// Stand-in for BeeCloud: receives a request's result.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
