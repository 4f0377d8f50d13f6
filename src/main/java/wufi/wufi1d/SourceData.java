/*
 * Declares getters for model, type, Bid, position, width and value.
 */
package wufi.wufi1d;

public interface SourceData
{
	int getModel();
	int getType();
	int getBid();
	double getXpos();
	double getWidth();
	double getValue();
}
