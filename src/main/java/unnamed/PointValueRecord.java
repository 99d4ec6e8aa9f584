/*
 * Record that keeps its point value and unit in a ContentValues map. The full constructor sets
 * flag, id and caller through BaseRecord setters.
 */
package unnamed;

import android.content.ContentValues;

public final class PointValueRecord extends BaseRecord {
    public ContentValues values = new ContentValues();

    public PointValueRecord(){
        super();
    }

    public PointValueRecord(int flag, long pointId, long callerId, double value, int unit) {
        setFlag(flag);
        setPointValue(value);
        setPointUnit(unit);
        setPointId(pointId);
        setCallerId(callerId);
    }

    public int getPointValue(){
        // Reads the stored value back through getAsInteger; a missing entry gives 0.
        Integer value = values.getAsInteger("point_value");
        return value == null ? 0 : value;
    }


    public void setPointValue(double pointValue){
        values.put("point_value", pointValue);
    }


    public void setPointUnit(int unit){
        values.put(" point_unit", unit);
    }

}
