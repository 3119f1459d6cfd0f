// Stand-in for the consent/report SDK (no registry serves it): told when the user has answered the SDK's agreement step.
package agreement;

public interface AgreementListener {
  void onAccepted();

  void onRejected();
}
