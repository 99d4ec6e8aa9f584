/*
 * ProbeConfig whose createView builds a Probe tied to this config, with a PacketDecoder sized to
 * geometry.lineCount and its line count set to half that number.
 */
package com.mimero.smartuskit;

public class ProbeDevice extends ProbeConfig {


    public ProbeDevice() {

    }

    public ProbeDevice(String ssid) {
        super(ssid);
    }

    @Override
    public Link createView()
    {
        Probe probe = new Probe();
        probe.decoder = new PacketDecoder(geometry.lineCount,0);
        probe.config = this;
        probe.setLines(geometry.lineCount / 2);
        return probe;
    }

    @Override
    public void initialize() {

    }
}
