// Stand-in helper: a TLS identity for loopback stand-in servers (the cash recycler's web API, whose
// client accepts any certificate; the card-reader refund host, whose test trusts the certificate).
package ru.evvitra.standin.net;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SelfSignedTls {
    private SelfSignedTls() {
    }

    /** The key entry of {@link #identity}, and its password. */
    public static final String ALIAS = "server";
    private static final char[] PASSWORD = "standin".toCharArray();

    /**
     * A server-side TLS context with a fresh RSA key and a self-signed certificate for CN=host,
     * valid for a day.
     */
    public static SSLContext serverContext(String host) throws Exception {
        return serverContext(identity(host));
    }

    /** A server-side TLS context that presents the identity's key entry. */
    public static SSLContext serverContext(KeyStore identity) throws Exception {
        final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(identity, PASSWORD);
        final SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * A fresh RSA key and its self-signed certificate for CN=host (also the certificate's DNS name),
     * valid for a day, as the key entry {@link #ALIAS}.
     */
    public static KeyStore identity(String host) throws Exception {
        final KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        final KeyPair kp = kpg.generateKeyPair();

        final AlgorithmIdentifier sha256Rsa = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        final X500Name name = new X500Name("CN=" + host);
        final long now = System.currentTimeMillis();
        final V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        tbsGen.setSerialNumber(new ASN1Integer(now));
        tbsGen.setIssuer(name);
        tbsGen.setSubject(name);
        tbsGen.setStartDate(new Time(new Date(now - 60_000)));
        tbsGen.setEndDate(new Time(new Date(now + 86_400_000)));
        tbsGen.setSignature(sha256Rsa);
        tbsGen.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()));
        tbsGen.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.dNSName, host))))));
        final TBSCertificate tbs = tbsGen.generateTBSCertificate();

        final Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(kp.getPrivate());
        signer.update(tbs.getEncoded());
        final ASN1EncodableVector cert = new ASN1EncodableVector();
        cert.add(tbs);
        cert.add(sha256Rsa);
        cert.add(new DERBitString(signer.sign()));
        final Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(cert).getEncoded()));

        final KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        ks.setKeyEntry(ALIAS, kp.getPrivate(), PASSWORD, new Certificate[]{certificate});
        return ks;
    }
}
