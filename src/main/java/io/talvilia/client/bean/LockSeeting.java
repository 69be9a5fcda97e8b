package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * A server model; its part reads its fields.
 */
public class LockSeeting extends BaseModel {
}
