<?xml version="1.0"?>
<!-- Maps the rows of DelimitedTextParser (parameters name,fqdn,signature) to UnitaryComputerSystem objects. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/rows">
		<objects>
			<xsl:for-each select="row">
				<UnitaryComputerSystem>
					<Name><xsl:value-of select="name"/></Name>
					<Fqdn><xsl:value-of select="fqdn"/></Fqdn>
					<Signature><xsl:value-of select="signature"/></Signature>
				</UnitaryComputerSystem>
			</xsl:for-each>
		</objects>
	</xsl:template>
</xsl:stylesheet>
