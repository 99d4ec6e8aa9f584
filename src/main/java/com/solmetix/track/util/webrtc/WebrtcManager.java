package com.solmetix.track.util.webrtc;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.solmetix.track.entity.WebrtcServerConfig;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

/**
 * Owns one PeerConnection that sends a local audio track. Call init before setServerConfig, and
 * setServerConfig before createOffer, because creating the connection reads both the factory and
 * serverConfig and adds audioTrack.
 */
public class WebrtcManager {

    public ConnectedListener connectedListener;

    public PeerConnection peerConnection;

    public Context context;

    public WebrtcServerConfig serverConfig;

    /**
     * 核心功能类
     */
    public PeerConnectionFactory peerConnectionFactory;

    /**
     * PeerConnection 的状态回调
     */
    public PeerConnection.Observer peerConnectionObserver = new PeerConnection.Observer() {

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {

        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.d("webrtc+我的",iceConnectionState.toString());
            // CONNECTED and COMPLETED report true. DISCONNECTED, CLOSED, FAILED and CHECKING
            // report false. Other states are only logged. connectedListener is called without a
            // null check, so it must be set before any ICE state change.
            switch (iceConnectionState) {
                case DISCONNECTED:
                    Log.d("我的-webrtc","iceConnectionState---------disconnected");
                    connectedListener.connectedStatus(false);
                    break;
                case CONNECTED:

                    Log.d("我的-webrtc","iceConnectionState---------connected");
                    connectedListener.connectedStatus(true);

                    break;
                case CLOSED:

                    connectedListener.connectedStatus(false);

                    break;

                case FAILED:
                    connectedListener.connectedStatus(false);
                    Log.d("我的-webrtc","iceConnectionState---------failed");

                    break;

                case COMPLETED:
                    connectedListener.connectedStatus(true);
                    Log.d("我的-webrtc","iceConnectionState---------completed");

                    break;

                case CHECKING:
                    connectedListener.connectedStatus(false);
                    Log.d("我的-webrtc","iceConnectionState---------checking");
                    break;
                default:
                    Log.d("我的-webrtc","iceConnectionState---------default");

                    break;

            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {

        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Log.d("webrtc+我的", "-------onIceCandidate");


        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.d("webrtc+我的", "------onAddStream");
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {

        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {

        }

        @Override
        public void onRenegotiationNeeded() {

        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        }
    };

    /**
     * Builds a single ICE server entry from the TURN uri, user name and password in serverConfig.
     * Returns null if the factory cannot create the connection.
     */
    public PeerConnection createPeerConnection() {

        LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder
                (serverConfig.getTurnUri()).setPassword(serverConfig.getPassword()).setUsername(serverConfig.getUserName()).createIceServer();
        iceServers.add(iceServer);
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        // No TCP candidates are gathered, so ICE uses UDP only.
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;//关掉tcp候选

        // Gathering continues after the first round, so new candidates can appear when the network
        // changes.
        configuration.continualGatheringPolicy=PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // DTLS-SRTP is always on in the served WebRTC, which has no switch for it any more.
        // 创建PeerConnection,核心类
        PeerConnection peerConnection = peerConnectionFactory.createPeerConnection(configuration, peerConnectionObserver);

        if (peerConnection == null) {
            return null;
        }

        //添加音频数据
        List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
        peerConnection.addTrack(audioTrack, mediaStreamLabels);

        return peerConnection;
    }

    public EglBase eglBase;

    public AudioTrack audioTrack;

    /**
     * eglBase must already exist, since both codec factories take its context. initialize has to
     * run before the builder creates the factory.
     */
    public PeerConnectionFactory createPeerConnectionFactory(Context context) {
        //视频编解码工厂
        VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
                eglBase.getEglBaseContext(),  /* enableIntelVp8Encoder */false, /* enableH264HighProfile */true);
        VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        //初始化Webrtc
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                //视频编码工厂类
                .setVideoEncoderFactory(encoderFactory)
                //视频解码工厂类
                .setVideoDecoderFactory(decoderFactory);
        //不设置额外选项
        builder.setOptions(null);
        return builder.createPeerConnectionFactory();
    }

    /**
     * 调用方法,并设置SDP的入参
     * 发出offer 的请求
     */
    public final void createOffer() {
        // An existing connection is reused. A new one is only built after closePeerConnection or
        // on first use.
        if (peerConnection == null) {
            peerConnection = createPeerConnection();
        }
        MediaConstraints mediaConstraints = new MediaConstraints();
        // Asks to receive both audio and video, although only audio is sent.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        //创建呼叫
        peerConnection.createOffer(new EmptySdpObserver() {
            //创建成功
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // This only catches exceptions thrown synchronously. Asynchronous failures go to
                // EmptySdpObserver and are lost.
                try {
                    //设置本地描述
                    peerConnection.setLocalDescription(new EmptySdpObserver(), sessionDescription);
                } catch (Exception e) {
                    Log.d("我的-----error-----", e.toString());
                }
            }
        }, mediaConstraints);
    }

    /**
     * 关闭PeerConnection
     */
    public final void closePeerConnection() {
        // Repeat calls do nothing once the connection is gone.
        if (peerConnection == null) {
            return;
        }
        peerConnection.close();
        // Clearing the field lets the next createOffer build a fresh connection.
        peerConnection = null;
    }

    /**
     * Order matters: EGL context, then the factory, then the audio source and track, which both
     * come from the factory.
     */
    public void init(Context context) {
        this.context = context;
        eglBase = EglBase.create();
        //核心类,主要实现WEbrtc的核心功能
        peerConnectionFactory = createPeerConnectionFactory(context);
        Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);
        AudioSource audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
        audioTrack = peerConnectionFactory.createAudioTrack("2", audioSource);
        audioTrack.setEnabled(true);

    }

    /**
     * The factory cannot be used after dispose, so init must run again before any new connection.
     * Close the PeerConnection first, for example through disconnect.
     */
    public void release() {
        this.context = null;
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        peerConnectionFactory.dispose();
    }

    /**
     * Reads the "sdp" field. A missing key is only printed. peerConnection must already exist.
     */
    public final void handleOffer(JSONObject data) {
        try {
            String sdp = data.getString("sdp");
            peerConnection.setRemoteDescription(new EmptySdpObserver(),
                    new SessionDescription(SessionDescription.Type.OFFER, sdp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleAnswer(JSONObject data) {
        try {
            String sdp = data.getString("sdp");
            peerConnection.setRemoteDescription(new EmptySdpObserver(), new SessionDescription(
                    SessionDescription.Type.ANSWER, sdp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs string "sdpMid", int "sdpMLineIndex" and string "candidate" fields.
     */
    public final void handleCandidate(JSONObject data) {
        try {
            IceCandidate candidate = new IceCandidate(data.getString("sdpMid"),
                    data.getInt("sdpMLineIndex"), data.getString("candidate"));
            peerConnection.addIceCandidate(candidate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "type" takes precedence and unknown values are ignored. Without it, the mere presence of an
     * "offer", "answer" or "candidate" key picks the handler, which still reads "sdp" or the
     * candidate fields from this same object.
     */
    public final void handleMessage(JSONObject data) {

        try {
            if (data.has("type")) {
                String type = data.getString("type");
                if (type.equals("offer")) {
                    handleOffer(data);
                } else if (type.equals("answer")) {
                    handleAnswer(data);
                } else if (type.equals("candidate")) {
                    handleCandidate(data);
                } else {
                    new StringBuilder().append("the type is invalid: ").append(type);
                }
            } else if (data.has("offer")) {
                handleOffer(data);
            } else if (data.has("answer")) {
                handleAnswer(data);
            } else if (data.has("candidate")) {
                handleCandidate(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Passes the config on so the signalling URL points at the same server.
     */
    public void setServerConfig(WebrtcServerConfig serverConfig) {
        this.serverConfig = serverConfig;
        MyHttpUtil.getInstance().setServerConfig(this.serverConfig);
    }

    /**
     * 断开连接并注销
     */
    public void disconnect() {
        closePeerConnection();
        OkGo.getInstance().cancelAll();
        MyHttpUtil.getInstance().signOut();
    }

    public interface ConnectedListener {
        void connectedStatus(boolean status);
    }

    public void setConnectedListener(ConnectedListener connectedListener) {
        this.connectedListener = connectedListener;
    }

    /**
     * No-op SdpObserver. Every result and failure passed to it is discarded.
     */
    public static class EmptySdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {

        }

        @Override
        public void onSetSuccess() {

        }

        @Override
        public void onCreateFailure(String s) {

        }

        @Override
        public void onSetFailure(String s) {

        }
    }

    /**
     * Replaces any listener already set on the shared MyHttpUtil. A remote join starts an offer,
     * and incoming messages are routed to handleMessage.
     */
    public void registerHttpListener() {
        MyHttpUtil.getInstance().setListener(new MyHttpUtil.OnMyhttpListener() {
            @Override
            public void onUserJoined(String userName, String userId) {
                new StringBuilder().append("onUserJoined()--:本地名字:").append(userName).append("--:userID=")
                        .append(userId);

            }

            @Override
            public void onRemoteUserJoined(String userId) {
                new StringBuilder().append("onRemoteUserJoined()--远程用户加入: ").append(userId);
                //这里提前创建连接
                createOffer();
            }

            @Override
            public void onMessage(JSONObject jsonObject) {
                //本地用户收到SDP和candidate数据
                handleMessage(jsonObject);
            }

        });
    }

    public void signIn(String params, String userName) {
        MyHttpUtil.getInstance().signIn(params, userName);
    }
}
