<%@ taglib uri="urn:cep-taglib" prefix="cep" %>
<cep:form></cep:form>
