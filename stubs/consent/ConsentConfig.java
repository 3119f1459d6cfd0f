// Stand-in for the consent/report SDK (no registry serves it): the settings the app starts the SDK with.
package consent;

public class ConsentConfig {
  public final String unitId;
  public final String title;
  public final String channel;
  public final boolean debug;
  public final boolean showLog;
  public final boolean enabled;

  public ConsentConfig(Builder builder) {
    unitId = builder.unitId;
    title = builder.title;
    channel = builder.channel;
    debug = builder.debug;
    showLog = builder.showLog;
    enabled = builder.enabled;
  }

  public static class Builder {
    private String unitId = "";
    private String title = "";
    private String channel = "";
    private boolean debug;
    private boolean showLog;
    private boolean enabled = true;

    public Builder unitId(String unitId) {
      this.unitId = unitId;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public boolean getDebug() {
      return debug;
    }

    public void setDebug(boolean debug) {
      this.debug = debug;
    }

    public boolean getShowLog() {
      return showLog;
    }

    public void setShowLog(boolean showLog) {
      this.showLog = showLog;
    }

    public boolean getEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
