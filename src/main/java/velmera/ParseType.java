package velmera;

// How AdConfig.populateFields reads a JSON value into an annotated field
public interface ParseType {
	int PARSE_TYPE_INTEGER = 1;
	int PARSE_TYPE_STRING = 2;
	int PARSE_TYPE_LIST_STRING = 3;
	int PARSE_TYPE_MAP_STRING = 4;
}
