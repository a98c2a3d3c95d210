/*
 * Marker interface with no methods; FooterModel implements it.
 */
package contract;

public interface ChatModel {
}
