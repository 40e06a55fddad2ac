/*
 * Renders an empty municipality select keyed by the form index and stores the given municipality
 * code in the parent FormTag.
 */
package gov.pr.celepar.cep.client.taglib;

import javax.servlet.jsp.JspException;

/**
 * Renderiza o combo com as localidades (select)
 */
public class LocalidadeTag extends BaseHtmlTag {

	private static final long serialVersionUID = 1L;

	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

	public int doEndTag() throws JspException {
		// The direct parent must be the FormTag. A null or blank value stores 0, and a non-numeric
		// value makes Integer.parseInt throw.
		FormTag parent = (FormTag) getParent();
		sb.append("<select id=\"municipio[").append(index).append("]\"");
		prepareAttributes();
		sb.append("><option value=\"\">--</option></select>");
		// atualiza a localidade do formtag pai
		parent.setLocalidade(getValue() != null
				&& !getValue().equalsIgnoreCase("") ? Integer.parseInt(getValue())
				: 0);
		return super.doEndTag();
	}
	
	
}
