/*
 * Stand-in for the host app's mail SDK models (com.alibaba.alimei.sdk.model), which no registry
 * serves: a mail attachment, here one that refers to a file already on the server by its id.
 */
package com.alibaba.alimei.sdk.model;

public class AttachmentModel {
    public String name;
    public String resourceId;
}
