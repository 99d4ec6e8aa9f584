/*
 * Keeps a rolling list of single scan lines copied out of frames, reachable through one shared
 * static instance. captureFrame clamps the requested line, copies that line's bytes into a Sample
 * with the frame's timestamp, and then trims the list. snapshot copies the current samples into a
 * new History.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;
import java.util.Date;

public final class FrameHistory
{
    public ArrayList<ProcessedFrame.Sample> frames;
    public static FrameHistory instance = new FrameHistory();

    public static FrameHistory getInstance()
    {
        return instance;
    }

    public FrameHistory()
    {
        frames = new ArrayList<>();
    }

    public final ProcessedFrame.History snapshot()
    {
        var history = new ProcessedFrame.History();
        // Samples are added in list order, so the History receives the oldest sample first.
        for(var i = 0; i < frames.size(); ++i)
        {
            history.add(frames.get(i));
        }
        return history;
    }

    // Copies one scan line of the frame; only the latest 100 are kept.
    public final void captureFrame(Frame2 frame2, int line)
    {
        var i = 0;
        if(line >= 0)
        {
        	var scanline_count = frame2.config.geometry.sampleRate;
            if(line < scanline_count - 1) 
                i = line;
            else
                i = scanline_count - 1;
        }

        var scanline_length = frame2.config.geometry.lineCount;
        var scanline = new byte[scanline_length];
        // frame2.image must hold at least (i + 1) * scanlineLength bytes.
        System.arraycopy(frame2.image, i * scanline_length, scanline, 0, scanline_length);
        
        Date date = frame2.timestamp;
        frames.add(new ProcessedFrame.Sample(scanline,i,date));
        // Dropping index 0 removes the oldest sample, so after each call at most 100 remain.
        if(frames.size() > 100)
            frames.remove(0);
    }
}
