package unnamed;

import java.util.Map;

/** A file of the cloud space as the space's list hands it over, with its extra fields. */
public class CloudFileInfo {
    public CharSequence itemName;
    public CharSequence itemValue;
    public String spaceId;
    public long modifyTime;
    public String filePath;
    public Map<String, String> extras;
}
