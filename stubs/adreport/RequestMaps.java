// Stand-in for the consent/report SDK (no registry serves it): the headers and parameters the app adds to the SDK's requests.
package adreport;

import java.util.Map;

public interface RequestMaps {
  Map<String, Object> createHeaders();

  Map<String, Object> createParams();
}
