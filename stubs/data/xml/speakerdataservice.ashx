<?xml version="1.0" encoding="utf-8"?>
<NewDataSet>
  <Table>
    <SpeakerID>1</SpeakerID>
    <SpeakerName>Anita Rao</SpeakerName>
    <SpkJobtitle>Chief Engineer</SpkJobtitle>
    <Company>Coolair Systems</Company>
    <SpkBiography>&lt;p&gt;Chief Engineer of Coolair Systems.&lt;/p&gt;</SpkBiography>
    <SpeakerImage>http://content-host.example/images/photo.png</SpeakerImage>
    <SpeakerCompanyImage>http://content-host.example/images/photo.png</SpeakerCompanyImage>
    <SpkType>Keynote</SpkType>
  </Table>
  <Table>
    <SpeakerID>2</SpeakerID>
    <SpeakerName>Bruno Keller</SpeakerName>
    <SpkJobtitle>Energy Consultant</SpkJobtitle>
    <Company>Keller Partners</Company>
    <SpkBiography>&lt;p&gt;Energy Consultant of Keller Partners.&lt;/p&gt;</SpkBiography>
    <SpeakerImage>http://content-host.example/images/photo.png</SpeakerImage>
    <SpeakerCompanyImage>http://content-host.example/images/photo.png</SpeakerCompanyImage>
    <SpkType>Panel</SpkType>
  </Table>
  <Table>
    <SpeakerID>3</SpeakerID>
    <SpeakerName>Chen Li</SpeakerName>
    <SpkJobtitle>Head of Research</SpkJobtitle>
    <Company>Polar Labs</Company>
    <SpkBiography>&lt;p&gt;Head of Research of Polar Labs.&lt;/p&gt;</SpkBiography>
    <SpeakerImage>http://content-host.example/images/photo.png</SpeakerImage>
    <SpeakerCompanyImage>http://content-host.example/images/photo.png</SpeakerCompanyImage>
    <SpkType>Workshop</SpkType>
  </Table>
</NewDataSet>
