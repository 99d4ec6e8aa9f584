/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.solmetix.entity;

public class DieUnitBean {
}
