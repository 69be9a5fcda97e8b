// Stand-in for BeeCloud: the result of a request.
package cn.beecloud.async;

public class BCResult {
}
