/*
 * Creates processors only while FeatureSwitch3.enabled is true. With it off, all three methods
 * return null, so callers must handle a null processor.
 */
package unnamed;

import com.taobao.monitor.impl.processor.IProcessorFactory;

public class ProcessorFactory implements IProcessorFactory<Processor> {
  @Override
  public Processor createProcessor() {
    return FeatureSwitch3.enabled ? new Processor() : null;
  }

  public Processor createNamedProcessor(String name) {
    return FeatureSwitch3.enabled ? new NamedProcessor(name) : null;
  }

  public Processor createDefaultProcessor() {
    return FeatureSwitch3.enabled ? new NamedProcessor() : null;
  }
}
