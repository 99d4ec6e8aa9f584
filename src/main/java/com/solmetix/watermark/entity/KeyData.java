/*
 * Generic holder that pairs a display name with a payload of any type and a selection flag. It is
 * a plain mutable object with no checks on what is set.
 */
package com.solmetix.watermark.entity;

import java.util.ArrayList;
import java.util.List;

public class KeyData<T> {
  private String name;
  private T data;
  private boolean select;

  public KeyData(String name, T data) {
    this.name = name;
    this.data = data;
  }

  /**
   * Builds size entries named "ITEM--0", "ITEM--1" and so on, each holding a new Object. A size of
   * 0 or less returns an empty list.
   */
  public static <P> List<KeyData<P>> getTestData(int size) {
    List<KeyData<P>> keyData = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      keyData.add(new KeyData<>("ITEM--" + i,
              (P) new Object()));
    }
    return keyData;
  }

  public T getData() {
    return data;
  }

  public String getName() {
    return name;
  }

  public boolean isSelect() {
    return select;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public KeyData(String name) {
    this.name = name;
  }

  public KeyData() {
  }
}
