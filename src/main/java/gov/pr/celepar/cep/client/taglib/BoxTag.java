package gov.pr.celepar.cep.client.taglib;

import javax.servlet.jsp.JspException;

/**
 * Renderiza o box que indica se o endereço é de uma localidade inteira (span)
 */
public class BoxTag extends BaseHtmlTag {

	private static final long serialVersionUID = 1L;

	public int doEndTag() throws JspException {
		// The box is addressed by index; the non-breaking space keeps the span non-empty.
		sb.append("<span id=\"box[").append(index).append("]\"");
		prepareAttributes();
		sb.append(">&nbsp;</span>");
		return super.doEndTag();
	}
	
	
}
