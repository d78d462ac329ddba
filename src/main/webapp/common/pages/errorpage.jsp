<%@ page isErrorPage="true" contentType="text/html" %>
<html>
<head><title>Error</title></head>
<body>
<h3>The page could not be shown. Please try again.</h3>
</body>
</html>
