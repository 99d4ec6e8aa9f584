package unnamed;

/** One app of the chat's "+" panel. */
public class AppModel {

    public enum Type { Picture, Video, Album, Camera, RedPacket, VideoRedPacket, Live, Ding, VoiceToText, File, Location }

    public final Type type;

    public AppModel(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
