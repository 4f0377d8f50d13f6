package de.syvalio.types.wufi1d;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The ASCII output settings of the graphics options; WUFI-Bio reads none of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AusgabeASCIIType")
public class AusgabeASCIIType implements Serializable {

	/**
	 * With no fields, any content of this element is skipped when read and never written back.
	 */
	private static final long serialVersionUID = 1L;
}
