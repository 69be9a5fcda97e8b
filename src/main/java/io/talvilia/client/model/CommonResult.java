/*
 * Data holder carrying a single token string.
 */
package io.talvilia.client.model;

public class CommonResult extends BaseModel {

    public String token;

}
