/*
 * Single-method callback that receives an int item value.
 */
package com.solmetix.track.widget;

public interface WaterExectionChildPopu$OnItemClickListener {
  void onItemClick(int item);
  
}
