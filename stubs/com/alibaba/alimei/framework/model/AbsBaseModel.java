/*
 * Stand-in for the host app's mail SDK (alimei framework), which is not rebuilt: the base of its
 * data models.
 */
package com.alibaba.alimei.framework.model;

import java.io.Serializable;

public abstract class AbsBaseModel implements Serializable {
}
