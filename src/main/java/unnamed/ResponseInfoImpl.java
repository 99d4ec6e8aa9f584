package unnamed;

public class ResponseInfoImpl implements ResponseInfo {
    private final int status;
    private final String text;

    public ResponseInfoImpl(int status, String text) {
        this.status = status;
        this.text = text;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getText() {
        return text;
    }
}
