/*
 * Renders the street input with browser autocomplete off, a search icon link that calls
 * queryEndereco for this form's index, and an anchor div keyed by the index. It can also add a
 * hidden marker field.
 */
package gov.pr.celepar.cep.client.taglib;

import javax.servlet.jsp.JspException;

/**
 * Renderiza o campo logradouro (input)
 */
public class LogradouroTag extends BaseHtmlTag {

	private static final long serialVersionUID = 1L;
	/**
	 * Compared case-insensitively with true in doEndTag. Any other value, including this default,
	 * leaves out the hidden validaEnderecoOnBlur field.
	 */
	private String validaEnderecoOnBlur = "false";  

	public String getValidaEnderecoOnBlur() {  
		return validaEnderecoOnBlur;  
	}  

	public void setValidaEnderecoOnBlur(String validaEnderecoOnBlur) {  
		this.validaEnderecoOnBlur = validaEnderecoOnBlur;  
	}  


	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

	public int doEndTag() throws JspException {
		sb.append("<input type=\"text\" id=\"endereco[").append(index).append("]\"");
		sb.append(" autocomplete=\"off\"");
		prepareAttributes();
		sb.append(">");
		// Passes this form's index and two true flags to the client-side queryEndereco function.
		sb.append("<a href=\"javascript:queryEndereco(").append(index).append(", ").append("true, true").append(");\">");
		sb.append("<img src=\"/cep/images/icon_localizar.png\" width=\"16\" height=\"16\" border=\"0\">");
		sb.append("</a>\n");
		sb.append("<br>\n");
		sb.append("<div id=\"ancora[").append(index).append("]\"></div>");
		if (validaEnderecoOnBlur.equalsIgnoreCase("true")){  
			sb.append("\n<input type=\"hidden\" name=\"validaEnderecoOnBlur[").append(index).append("]\" id=\"validaEnderecoOnBlur[").append(index).append("]\">");
		}
		return super.doEndTag();
	}
	
	
}
