// Stand-in for the map SDK (com.naver.maps, not served by any registry): the data a map DataProvider hands over.
package data;

public class ProvidedData {
}
