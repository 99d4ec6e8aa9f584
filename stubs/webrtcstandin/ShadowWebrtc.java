/*
 * Stand-in for WebRTC's native engine (libjingle_peerconnection_so inside the served
 * io.github.webrtc-sdk AAR: an engine with its audio device, codecs and network, which is not
 * rebuilt and can't load on the JVM): Robolectric, the Android host here, answers the pieces of
 * org.webrtc that the voice intercom (com.solmetix.track.util.webrtc.WebrtcManager) calls with these
 * shadows. The factory makes connections and audio tracks without an engine behind them; a
 * connection offers what it was given, and once it has its local description its ICE check
 * succeeds (checking, then connected), as with a peer that can be reached; closing it reports
 * closed. No sound is recorded or sent.
 */
package webrtcstandin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;

import java.util.List;

public final class ShadowWebrtc {

    private ShadowWebrtc() {
    }

    /** The factory: there is no library to load or trace, and nothing to free. */
    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class Factory {

        @Implementation
        protected static void initialize(PeerConnectionFactory.InitializationOptions options) {
        }

        @Implementation
        protected static void stopInternalTracingCapture() {
        }

        @Implementation
        protected static void shutdownInternalTracer() {
        }

        @Implementation
        protected void __constructor__(long nativeFactory) {
        }

        @Implementation
        protected PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration,
                                                      PeerConnection.Observer observer) {
            PeerConnection connection = ReflectionHelpers.callConstructor(PeerConnection.class,
                    ClassParameter.from(long.class, 1L));
            ((Connection) Shadow.extract(connection)).observer = observer;
            return connection;
        }

        @Implementation
        protected AudioSource createAudioSource(MediaConstraints constraints) {
            return new AudioSource(1L);
        }

        @Implementation
        protected AudioTrack createAudioTrack(String id, AudioSource source) {
            return new AudioTrack(1L);
        }

        @Implementation
        protected void dispose() {
        }
    }

    @Implements(value = PeerConnectionFactory.Builder.class, isInAndroidSdk = false)
    public static class FactoryBuilder {

        @Implementation
        protected PeerConnectionFactory createPeerConnectionFactory() {
            return ReflectionHelpers.callConstructor(PeerConnectionFactory.class, ClassParameter.from(long.class, 1L));
        }
    }

    /** A connection: its offer, its descriptions and its ICE state, told to its observer. */
    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class Connection {
        PeerConnection.Observer observer;
        private int audioTracks;
        private boolean closed;

        @Implementation
        protected RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
            audioTracks++;
            return null;
        }

        @Implementation
        protected void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
            StringBuilder sdp = new StringBuilder("v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            for (int i = 0; i < audioTracks; i++) {
                sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\n");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
        }

        @Implementation
        protected void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
            sdpObserver.onSetSuccess();
            observer.onIceConnectionChange(PeerConnection.IceConnectionState.CHECKING);
            observer.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
        }

        @Implementation
        protected void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
            sdpObserver.onSetSuccess();
        }

        @Implementation
        protected boolean addIceCandidate(IceCandidate candidate) {
            return !closed;
        }

        @Implementation
        protected void close() {
            if (!closed) {
                closed = true;
                observer.onIceConnectionChange(PeerConnection.IceConnectionState.CLOSED);
            }
        }
    }

    /** A track is turned on; there is no sound behind it. */
    @Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
    public static class Track {
        @Implementation
        protected boolean setEnabled(boolean enable) {
            return true;
        }
    }

    /** The software codecs live in the engine: nothing to make. */
    @Implements(value = SoftwareVideoEncoderFactory.class, isInAndroidSdk = false)
    public static class VideoEncoders {
        @Implementation
        protected void __constructor__() {
        }
    }

    @Implements(value = SoftwareVideoDecoderFactory.class, isInAndroidSdk = false)
    public static class VideoDecoders {
        @Implementation
        protected void __constructor__() {
        }
    }

    /** The engine's own log: there is none to turn on. */
    @Implements(value = Logging.class, isInAndroidSdk = false)
    public static class Log {
        @Implementation
        protected static void enableLogToDebugOutput(Logging.Severity severity) {
        }
    }
}
