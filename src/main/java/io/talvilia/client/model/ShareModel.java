package io.talvilia.client.model;

/**
 * What a share carries; the success screen makes one before it opens the share popup.
 */
public class ShareModel extends BaseModel {
}
