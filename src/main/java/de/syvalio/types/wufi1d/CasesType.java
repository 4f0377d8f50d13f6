/*
 * Wraps the Case elements of a project file; JAXB fills _case through the field.
 */
package de.syvalio.types.wufi1d;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CasesType", propOrder = { "_case" })
public class CasesType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Case")
	protected List<CaseType> _case;

	/**
	 * Gets the live list of the cases.
	 */
	public List<CaseType> getCase() {
		// Created on first use, so callers always get a list they can add to, even when no Case
		// element was read.
		if (_case == null) {
			_case = new ArrayList<CaseType>();
		}
		return this._case;
	}
}
