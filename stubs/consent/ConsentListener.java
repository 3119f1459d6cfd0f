// Stand-in for the consent/report SDK (no registry serves it): told once the SDK has started.
package consent;

public interface ConsentListener {
  void onInitComplete();
}
