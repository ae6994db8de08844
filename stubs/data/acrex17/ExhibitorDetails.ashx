<?xml version="1.0" encoding="utf-8"?>
<channel>
  <Exhibitor>
    <UniqueID>101</UniqueID>
    <CompanyName>Arctic Pumps Ltd</CompanyName>
    <StandNumber>A12</StandNumber>
    <hall>Hall 1</hall>
    <ProdCategory>Pumps</ProdCategory>
    <website>http://www.arctic.example</website>
    <Linkedin>http://linkedin.example/arctic</Linkedin>
    <facebook>http://facebook.example/arctic</facebook>
    <twitter>http://twitter.example/arctic</twitter>
    <nextGenPartner>Yes</nextGenPartner>
    <companyProfile>Arctic Pumps Ltd makes pumps.</companyProfile>
    <fname>Sam</fname>
    <lname>Arctic</lname>
    <tel>+00 555 101</tel>
    <email>info@arctic.example</email>
    <address1>101 Road Arctic</address1>
    <address2>Industrial Area</address2>
    <city>Mumbai</city>
    <state>-</state>
    <Postcode>1101</Postcode>
    <country>India</country>
    <logo>http://content-host.example/images/photo.png</logo>
  </Exhibitor>
  <Exhibitor>
    <UniqueID>102</UniqueID>
    <CompanyName>Blue Valve Co</CompanyName>
    <StandNumber>B07</StandNumber>
    <hall>Hall 2</hall>
    <ProdCategory>Valves</ProdCategory>
    <website>http://www.blue.example</website>
    <Linkedin>http://linkedin.example/blue</Linkedin>
    <facebook>http://facebook.example/blue</facebook>
    <twitter>http://twitter.example/blue</twitter>
    <nextGenPartner>No</nextGenPartner>
    <companyProfile>Blue Valve Co makes valves.</companyProfile>
    <fname>Sam</fname>
    <lname>Blue</lname>
    <tel>+00 555 102</tel>
    <email>info@blue.example</email>
    <address1>102 Road Blue</address1>
    <address2>Industrial Area</address2>
    <city>Pune</city>
    <state>-</state>
    <Postcode>1102</Postcode>
    <country>India</country>
    <logo>http://content-host.example/images/photo.png</logo>
  </Exhibitor>
  <Exhibitor>
    <UniqueID>103</UniqueID>
    <CompanyName>Chillwell Industries</CompanyName>
    <StandNumber>C03</StandNumber>
    <hall>Hall 1</hall>
    <ProdCategory>Chillers</ProdCategory>
    <website>http://www.chillwell.example</website>
    <Linkedin>http://linkedin.example/chillwell</Linkedin>
    <facebook>http://facebook.example/chillwell</facebook>
    <twitter>http://twitter.example/chillwell</twitter>
    <nextGenPartner>Yes</nextGenPartner>
    <companyProfile>Chillwell Industries makes chillers.</companyProfile>
    <fname>Sam</fname>
    <lname>Chillwell</lname>
    <tel>+00 555 103</tel>
    <email>info@chillwell.example</email>
    <address1>103 Road Chillwell</address1>
    <address2>Industrial Area</address2>
    <city>Dubai</city>
    <state>-</state>
    <Postcode>1103</Postcode>
    <country>UAE</country>
    <logo>http://content-host.example/images/photo.png</logo>
  </Exhibitor>
  <Exhibitor>
    <UniqueID>104</UniqueID>
    <CompanyName>Delta Flow Systems</CompanyName>
    <StandNumber>D21</StandNumber>
    <hall>Hall 3</hall>
    <ProdCategory>Pumps, Valves</ProdCategory>
    <website>http://www.delta.example</website>
    <Linkedin>http://linkedin.example/delta</Linkedin>
    <facebook>http://facebook.example/delta</facebook>
    <twitter>http://twitter.example/delta</twitter>
    <nextGenPartner>No</nextGenPartner>
    <companyProfile>Delta Flow Systems makes pumps, valves.</companyProfile>
    <fname>Sam</fname>
    <lname>Delta</lname>
    <tel>+00 555 104</tel>
    <email>info@delta.example</email>
    <address1>104 Road Delta</address1>
    <address2>Industrial Area</address2>
    <city>Berlin</city>
    <state>-</state>
    <Postcode>1104</Postcode>
    <country>Germany</country>
    <logo>http://content-host.example/images/photo.png</logo>
  </Exhibitor>
</channel>
