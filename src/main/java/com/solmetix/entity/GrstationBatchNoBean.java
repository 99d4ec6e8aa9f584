package com.solmetix.entity;

/**
 * The gestation batch numbers of a field (getGrstationBatchNo); no caller reads a member.
 */
public class GrstationBatchNoBean {
}
