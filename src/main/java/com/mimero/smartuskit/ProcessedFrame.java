/*
 * create turns a plain Frame2 into a ProcessedFrame, or into a WideFrame when the source is wide,
 * copying its fields, recording it in the shared FrameHistory and attaching a history snapshot.
 * Already processed frames come back unchanged, and composite, partial or overlay frames give
 * null.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;
import java.util.Date;

public class ProcessedFrame extends Frame2
{
	// Fields
	public History history;
	public int lineIndex;

	// Methods
	public static ProcessedFrame create(Frame2 frame, int lineIndex)
	{
		if (frame == null)
			return null;
		else if (frame.isProcessed())
			return (ProcessedFrame)frame;
		else if ((frame.isComposite() || frame.isPartial()) || frame.isOverlay())
			return null;
		ProcessedFrame frame2;
		// isWide is checked on the source, so the subclass chosen matches it; WideFrame inherits
		// isProcessed, so create returns it unchanged the next time.
		if (!frame.isWide())
			frame2 = new ProcessedFrame();
		else
			frame2 = new WideFrame();
		frame2.config =frame.config;
		frame2.timestamp =frame.timestamp;
		// config and image are assigned by reference, not copied.
		frame2.image =frame.image;
		frame2.mode =frame.mode;
		frame2.level =frame.level;
		frame2.lineIndex = lineIndex;
		FrameHistory frameHistory = FrameHistory.getInstance();
		// The original frame, not the copy, is captured, and this happens before the snapshot is
		// taken.
		frameHistory.captureFrame(frame, lineIndex);
		frame2.history = frameHistory.snapshot();
		if (frame.isWide())
		{
			WideFrame wideFrame =(WideFrame)frame2;
			// A wide source must also be a BaseResponse; its zone fields are copied onto the
			// WideFrame.
			BaseResponse baseResponse = (BaseResponse)frame;
			wideFrame.enabled =baseResponse.zoneEnabled;
			wideFrame.startX = baseResponse.zoneX;
			wideFrame.startY = baseResponse.zoneY;
			wideFrame.length = baseResponse.zoneLength;
		}
		return frame2;
	}
	@Override
	public final boolean isProcessed()
	{ return true; }  // 만들어졌으면 process 된거죠

	// History Class
	public static final class History
	{
		// Fields
		public ArrayList<Sample> entries = new ArrayList<Sample>();
		// Methods
		public final void add(Sample sample)
        {
            entries.add(sample);
			if (entries.size() > 100)      //history max 100
			{
				entries.remove(0);             //100개 넘어가면 0인덱스 sample 삭제
            }
        }
    }
	public static final class Sample
	{
		// Fields
		public Date timestamp;
		public int channel;
		public byte[] data;

		// Methods
		public Sample(byte[] ary, int ch, Date date)       //sample 초기화 method
		{
			this.timestamp = date;
			this.channel = ch;
            this.data = ary;
        }
    }
}
