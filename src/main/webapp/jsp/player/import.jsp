<%@ page pageEncoding="UTF-8" %>
<html>
<head><title>Import players</title></head>
<body>
<h1>Import players</h1>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="ImportPlayer" enctype="multipart/form-data">
    CSV file (first name,name[,team] a line): <input type="file" name="file"><br>
    <input type="submit" value="Import">
</form>
</body>
</html>
