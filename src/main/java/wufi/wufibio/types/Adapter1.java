/*
 * Converts between the lexical xs:date text of the XML and a Calendar, both ways through
 * DatatypeConverter.
 */
package wufi.wufibio.types;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Binds an xs:date to a {@link Calendar}.
 */
public class Adapter1 extends XmlAdapter<String, Calendar> {

	@Override
	public Calendar unmarshal(String value) {
		return DatatypeConverter.parseDate(value);
	}

	@Override
	public String marshal(Calendar value) {
		return DatatypeConverter.printDate(value);
	}
}
